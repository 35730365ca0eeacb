/*
 * Holds one odds record for a match and returns its values by position among the entries that are
 * neither empty nor zero.
 */
package com.pelrorex.app.bean.entity;

import com.pelrorex.app.util.NumberHelper;

import java.util.List;

public class OddEntity {
    public String companyId;// 公司id
    public String oddsType;// 赔率类型 1：让球盘；2：上下盘；3：独赢盘
    public String matchId;// 比赛ID
    public int matchStatus;// 比赛状态
    public long changeTime;// 赔率修改时间(毫秒数)
    public String matchDetail;// 完场比分
    public List<String> oddsData;// 赔率列表数据
    public String ratio;//   玩法投注额比例
    //篮球
    public String timeOfMatch;// 比赛开赛时间

    /**
     * 获取第 index 个有效赔率（跳过空值和 0）
     */
    public String getOdds(int index) {
        if (oddsData == null || oddsData.size() == 0) {
            return null;
        }
        // usefulIndex counts only kept entries. For ["0", "1.85", "", "2.1"], getOdds(1) returns
        // "2.1" formatted by NumberHelper.getTwoDotNumber, while getOdds(2) or a negative index
        // returns null.
        int usefulIndex = 0;
        for (String tmp : oddsData) {
            if ("".equals(tmp) || "0".equals(tmp) || "0.0".equals(tmp)) {
                continue;
            }
            if (index == usefulIndex) {
                return NumberHelper.getTwoDotNumber(tmp);
            }
            usefulIndex++;
        }
        return null;
    }
}
