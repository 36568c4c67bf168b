// Stand-in for the Umeng social SDK: the Sina single-sign-on handler the login screen configures.
package com.umeng.socialize.sso;

public class SinaSsoHandler {
}
