/*
 * Base for the login JSON parsers: it accepts every key as valid and turns the response text into
 * an org.json JSONObject, which subclasses then read in parse.
 */
package com.letv.component.login.parser;

import com.letv.component.core.http.parser.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseJsonParser extends JsonParser {

    public BaseJsonParser()
    {
        super(0);
    }

    @Override
    protected boolean isValid(String key)
    {
        return true;
    }

    @Override
    protected Object parseJsonObject(String s)
            throws JSONException
    {
        return new JSONObject(s);
    }

}
