/*
 * Holds one language string, set through its only constructor.
 */
package com.pelrorex.app.bean.vo.setting;

public class SettingLanguageVo {

    public SettingLanguageVo(String lang) {
        this.language = lang;
    }

    public String language;
}
