/*
 * Carries a list of transfer entities in one public field.
 */
package com.pelrorex.app.bean.response.player;

import com.pelrorex.app.bean.entity.TransferEntity;

import java.util.List;

public class GetPlayerTransferResponse {


    public List<TransferEntity> playerTransfers;
}
