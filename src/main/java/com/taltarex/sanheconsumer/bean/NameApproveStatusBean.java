/*
 * Holds one message string and returns it as an empty string when it is null.
 */
package com.taltarex.sanheconsumer.bean;

public class NameApproveStatusBean {

    private String application_msg;

    public String getApplication_msg() {
        return application_msg == null ? "" : application_msg;
    }
}
