package com.bravatro.xingfuguoyuan.model;

import java.util.List;

/**
 * list holds NewsKH entries; it is null when the reply omits it.
 */
public class VmNews {
    public List<NewsKH> list;

    public static class NewsKH {
        public String title;
        public String url;
        public String source;
    }
}
