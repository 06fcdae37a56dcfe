// Stand-in for ali auth's Session (a signed-in Taobao user).
package com.ali.auth.third.core.model;

public class Session {
}
