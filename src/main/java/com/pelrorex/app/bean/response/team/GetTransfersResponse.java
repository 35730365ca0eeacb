/*
 * Holds team transfers as nested records. Each team entry has its team plus lists of incoming and
 * outgoing transfers. Each transfer names a player and its source and destination teams. Every
 * nested class implements Serializable, so the whole tree can pass through Java serialization as
 * long as the list instances are serializable too.
 */
package com.pelrorex.app.bean.response.team;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetTransfersResponse implements Serializable {
    public List<TeamTransfersDTO> teamTransfers;

    public static class TeamTransfersDTO implements Serializable {

        public TeamDTO team;
        /**
         * Typed as ArrayList, not List, so the field type itself is serializable.
         */
        public ArrayList<TransferDTO> transferIn;
        public ArrayList<TransferDTO> transferOut;

        /**
         * Reused for the team entry and for both ends of each transfer.
         */
        public static class TeamDTO implements Serializable {
            public String id;
            public String name;
            public String logo;
            public String marketValueCurrency;
        }

        public static class TransferDTO implements Serializable {
            public TeamDTO fromTeam;

            public PlayerDTO player;
            public TeamDTO toTeam;

            public String transferDesc;
            /**
             * Time, type and fee are plain ints and read as zero when absent.
             */
            public int transferTime;
            public int transferType;
            public int transferFee;


            public static class PlayerDTO implements Serializable {
                public String id;
                public String name;
                public String logo;
                public int age;
                public String position;
                public String nationality;
            }

        }

    }

}
