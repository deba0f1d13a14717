package com.letv.bigstar.platform.biz.model.view;

/**
 * 一张图片的各级地址（O/L/M/S/XS），接口中以 JSON 字符串给出；字段同 UploadImageBean
 */
public class ImageUrlView extends UploadImageBean {
}
