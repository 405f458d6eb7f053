package com.telvefen.worker.http;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;

import rxhttp.wrapper.annotation.Parser;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.AbstractParser;

/**
 * Behind asResponse / asResponseList: unwraps data from the envelope. A String result with no data
 * answers respMsg (logout, sendsms, apply1 … send none); a code other than 200 throws
 * ParseException carrying respCode and respMsg.
 */
@Parser(name = "Response")
public class ResponseParser<T> extends AbstractParser<T> {

    public ResponseParser(Type type) {
        super(type);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T onParse(okhttp3.Response response) throws IOException {
        Type type = TypeToken.getParameterized(Response.class, mType).getType();
        Response<T> data = convert(response, type);
        if (data == null) {
            throw new ParseException("", "服务器没有返回数据");
        }
        String code = String.valueOf(data.getRespCode());
        if (data.getRespCode() != 200) {
            throw new ParseException(code, data.getRespMsg());
        }
        T t = data.getData();
        if (t == null && mType == String.class) {
            t = (T) (data.getRespMsg() == null ? "" : data.getRespMsg());
        }
        if (t == null) {
            throw new ParseException(code, "服务器没有返回数据");
        }
        return t;
    }
}
