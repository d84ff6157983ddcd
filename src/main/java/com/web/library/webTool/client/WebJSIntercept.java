/*
 * Listener that WebCClient calls before it handles a prompt or a file-chooser request.
 */
package com.web.library.webTool.client;

public interface WebJSIntercept {

    void onFileChooserRequested();

    void onPromptRequested();

}
