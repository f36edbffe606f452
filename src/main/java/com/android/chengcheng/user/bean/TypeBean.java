/*
 * Holds one selectable option: a name, a key/value pair, a price as text and a local checked flag.
 */
package com.android.chengcheng.user.bean;

import java.io.Serializable;

public class TypeBean implements Serializable {
    private String name;
    /**
     * False on creation and changed only by setChecked. If only one option may be chosen, the
     * caller must clear the others itself.
     */
    private boolean checked;
    private String key;
    private String value;
    private String price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
