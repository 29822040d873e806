/*
 * Chooses the HTTP method and body form in getRequest; DOWNLOAD writes the response to a file.
 */
package net.lorvorix.okhttplib.okhttp;

public enum RequestType {
    GET, POST, PUT, DELETE, DOWNLOAD
}
