// Stand-in for the Umeng push SDK's UMessage: one pushed message.
package com.umeng.message.entity;

public class UMessage {
    public String custom;
    public String title;
    public String text;
}
