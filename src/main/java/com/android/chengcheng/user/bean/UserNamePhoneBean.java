/*
 * Carries a name and a phone number as public serializable fields with no accessors.
 */
package com.android.chengcheng.user.bean;

import java.io.Serializable;

public class UserNamePhoneBean implements Serializable{
    public String name;
    public String phone;
}
