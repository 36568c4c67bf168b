// Stand-in for the Umeng social SDK: the entity handed to client listeners; the app reads nothing of it.
package com.umeng.socialize.bean;

public class SocializeEntity {
}
