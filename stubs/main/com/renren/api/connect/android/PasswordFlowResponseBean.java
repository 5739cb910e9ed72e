package com.renren.api.connect.android;

/** Stand-in for the Renren SDK's password-flow answer. */
public class PasswordFlowResponseBean {
}
