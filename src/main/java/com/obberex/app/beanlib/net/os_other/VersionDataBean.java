/*
 * Describes an available app version: a download link, a force value, a source, a version string,
 * and title and content text, all held as strings. Values pass through getters and setters
 * untouched; no version comparison or parsing happens here.
 */
package com.obberex.app.beanlib.net.os_other;

import com.obberex.app.beanlib.BaseBean;

public class VersionDataBean extends BaseBean {

    private String downloadUrl;
    /**
     * Kept as a string, not a boolean, so callers must interpret its value themselves.
     */
    private String force;
    private String source;
    private String version;
    private String versionContent;
    /**
     * Has a getter but no setter, and toString leaves it out.
     */
    private String versionTitle;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getForce() {
        return force;
    }

    public String getSource() {
        return source;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionContent() {
        return versionContent;
    }

    public String getVersionTitle() {
        return versionTitle;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setForce(String force) {
        this.force = force;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionContent(String versionContent) {
        this.versionContent = versionContent;
    }


    @Override
    public String toString() {
        return "VersionDataBean{" +
            "downloadUrl='" + downloadUrl + '\'' +
            ", force='" + force + '\'' +
            ", versionContent='" + versionContent + '\'' +
            ", version='" + version + '\'' +
            ", source='" + source + '\'' +
            '}';
    }
}
