// Stand-in for the Umeng push SDK's message entity (see PushAgent): the fields the app reads.
package com.umeng.message.entity;

public class UMessage {
    /** custom payload of a custom message */
    public String custom;
    /** notification style chosen by the sender; 0 is the default style */
    public int builder_id;
    public String title;
    public String text;
    public String ticker;
}
