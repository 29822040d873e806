/*
 * Names the two backend kinds whose base domains OkHttpLib stores.
 */
package net.lorvorix.okhttplib.config;

public enum DomainType {
    PHP, JAVA;
}
