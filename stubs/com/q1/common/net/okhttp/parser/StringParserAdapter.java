// Stand-in for the maker's network library (okhttp.parser.StringParserAdapter): hands the answer's
// body on as text, whatever the callback's type argument.
package com.q1.common.net.okhttp.parser;

public class StringParserAdapter {
    public Object parse(String body) {
        return body;
    }
}
