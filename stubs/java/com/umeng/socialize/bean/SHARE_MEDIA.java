// Stand-in for Umeng share's SHARE_MEDIA, a service this machine lacks: the platforms the code shares to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE;

    public String getName() {
        return name();
    }
}
