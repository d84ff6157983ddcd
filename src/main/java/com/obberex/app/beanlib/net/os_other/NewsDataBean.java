/*
 * Holds one news item: icon, source, title and link, all strings with no checks or defaults, so
 * any of them may be null until set.
 */
package com.obberex.app.beanlib.net.os_other;

import com.obberex.app.beanlib.BaseBean;

public class NewsDataBean extends BaseBean {

    private String newsIcon;
    private String newsSource;
    private String newsTitle;
    /**
     * Stored as given; nothing here parses the link or checks it as a URL.
     */
    private String newsUrl;

    public String getNewsIcon() {
        return newsIcon;
    }

    public String getNewsSource() {
        return newsSource;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    public void setNewsIcon(String newsIcon) {
        this.newsIcon = newsIcon;
    }

    public void setNewsSource(String newsSource) {
        this.newsSource = newsSource;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public void setNewsUrl(String newsUrl) {
        this.newsUrl = newsUrl;
    }


    /**
     * Each field is wrapped in single quotes, so an unset title prints as newsTitle='null' rather
     * than being left out.
     */
    @Override
    public String toString() {
        return "NewsDataBean{" +
                "newsIcon='" + newsIcon + '\'' +
                ", newsSource='" + newsSource + '\'' +
                ", newsTitle='" + newsTitle + '\'' +
                ", newsUrl='" + newsUrl + '\'' +
                '}';
    }
}
