/*
 * Groups the strings of one uploaded image at five levels, O, L, M, S and XS. They are set all at
 * once by the five-argument constructor or one at a time by setters.
 */
package com.letv.bigstar.platform.biz.model.view;

/**
 * 上传图片的各等级图片
 */
public class UploadImageBean {
    /**
     * O 级图片
     */
    private String o;

    /**
     * L 级图片
     */
    private String l;


    /**
     * M 级图片
     */
    private String m;


    /**
     * S 级图片
     */
    private String s;

    /**
     * XS 级图片
     */
    private String xs;

    public UploadImageBean() {
        super();
    }

    /**
     * Arguments are positional and all String, so they must come in the order o, l, m, s, xs. A
     * swapped pair still compiles but lands in the wrong levels.
     */
    public UploadImageBean(String o,String l,String m,String s,String xs){
        this.o=o;
        this.l=l;
        this.m=m;
        this.s=s;
        this.xs=xs;
    }

    public String getL() {
        return l;
    }

    public String getM() {
        return m;
    }

    public String getO() {
        return o;
    }

    public String getS() {
        return s;
    }

    public String getXs() {
        return xs;
    }

    public void setL(String l) {
        this.l = l;
    }

    public void setM(String m) {
        this.m = m;
    }

    public void setO(String o) {
        this.o = o;
    }

    public void setS(String s) {
        this.s = s;
    }


    public void setXs(String xs) {
        this.xs = xs;
    }

    
}
