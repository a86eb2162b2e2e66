/*
 * Plain fields with no checks; any field that is never assigned stays null.
 */
package com.velvemex.autobots.module.main.data;

/**
 * Link config from remote config: play and game-centre pages, and the game zip with its MD5.
 */
public class HtmlLinkBean {
    public String playLink;
    public String gameCenterLink;
    public String zip;
    public String md5;
}
