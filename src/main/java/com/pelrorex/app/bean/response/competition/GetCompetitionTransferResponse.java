/*
 * Holds a competition's transfer activity as a list of entries, each split into incoming and
 * outgoing transfers naming the player, both teams, type, description, fee and time.
 */
package com.pelrorex.app.bean.response.competition;

import com.pelrorex.app.bean.entity.PlayerEntity;
import com.pelrorex.app.bean.entity.TeamEntity;

import java.util.List;

public class GetCompetitionTransferResponse {

    public List<TransferChange> teamTransfers;

    public static class TransferChange {


        public List<Transfer> transferIn;
        public List<Transfer> transferOut;
    }

    public static class Transfer {

        public PlayerEntity player;
        public TeamEntity fromTeam;
        public TeamEntity toTeam;
        /**
         * Boxed Integers stay null when the reply omits them, so check before unboxing.
         */
        public Integer transferType;
        public String transferDesc;
        public Integer transferFee;
        public Integer transferTime;

    }
}
