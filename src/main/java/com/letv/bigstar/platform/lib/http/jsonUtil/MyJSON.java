package com.letv.bigstar.platform.lib.http.jsonUtil;

import com.alibaba.fastjson.JSON;

/**
 * 应用统一的 JSON 入口（fastjson）：parse、parseObject、parseArray、toJSONString。
 */
public abstract class MyJSON extends JSON {
}
