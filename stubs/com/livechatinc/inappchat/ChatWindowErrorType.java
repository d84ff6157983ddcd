// Stand-in for the LiveChat chat window (com.livechatinc.inappchat, not served by any registry): the kinds of chat window error.
package com.livechatinc.inappchat;

public enum ChatWindowErrorType {
    WebViewClient
}
