/*
 * Plain data holder for one player transfer, tying a PlayerEntity to the TeamEntity it left and
 * the one it joined, along with time, fee and type code.
 */
package com.pelrorex.app.bean.entity;

public class TransferEntity {
    public PlayerEntity player;//球员信息
    public int transferTime;//转会时间
    public int transferFee;//转会费用
    public int transferType;//转会类型，1自由转会，2租借，3球员借用回，4免费转会，5转会，6离开，7非会员自由转会，8换人，9球员解约，10青训，11退役后加入，12停赛后加入，13赠送，20租借结束后返回，21借用回到租出，22退役但未结束职业生涯，31试训，32训练，33名义转会，34梯队，36规定内的转会费，40租借到期，41解约, 0未知。用于显示当前在首页历史转会文案等信息
    public String transferDesc;//转会描述
    public TeamEntity toTeam;//转会球队
    public TeamEntity fromTeam;//自转会球队
}
