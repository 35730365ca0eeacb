/*
 * One test adds and cancels favourite leagues, teams and players for two ball types and checks
 * that each list stays apart, then follows a match. Writes go through LocalFavoriteManager while
 * later reads go through FavoriteManager. The test therefore expects both to see the same stored
 * lists.
 */
package com.lib.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelrorex.app.AppTestBase;
import com.pelrorex.app.ui.favorite.FavoriteManager;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** The favourites kept on the device: leagues, teams and players per ball type, and the followed matches. */
public class FavoriteRulesTest extends AppTestBase {

    @Test
    public void favoritesAreKeptPerKindAndBallType() {
        // The football league list must start empty, so each test begins with no stored
        // favourites.
        assertEquals(Collections.emptyList(), LocalFavoriteManager.getFavoriteLeagueList("football"));
        LocalFavoriteManager.favoriteLeague("football", "l1");
        LocalFavoriteManager.favoriteLeague("basketball", "l2");
        LocalFavoriteManager.favoriteTeam("football", "t1");
        LocalFavoriteManager.favoriteTeam("football", "t2");
        LocalFavoriteManager.favoritePlayer("football", "p1");
        assertEquals(Collections.singletonList("l1"), LocalFavoriteManager.getFavoriteLeagueList("football"));
        assertEquals(Collections.singletonList("l2"), LocalFavoriteManager.getFavoriteLeagueList("basketball"));
        // Team ids come back in the order they were added.
        assertEquals(Arrays.asList("t1", "t2"), LocalFavoriteManager.getFavoriteTeamList("football"));
        assertEquals(Collections.singletonList("p1"), LocalFavoriteManager.getFavoritePlayerList("football"));
        // cancelling takes out that id only; an id never added changes nothing
        LocalFavoriteManager.cancelFavoriteTeam("football", "t1");
        LocalFavoriteManager.cancelFavoriteTeam("football", "t9");
        LocalFavoriteManager.cancelFavoriteLeague("basketball", "l2");
        LocalFavoriteManager.cancelFavoritePlayer("football", "p1");
        // Read through FavoriteManager after cancelling through LocalFavoriteManager: t1 is gone,
        // t2 remains, and cancelling t9 had no effect.
        assertEquals(Collections.singletonList("t2"), FavoriteManager.getFavoriteTeamList("football"));
        assertEquals(Collections.emptyList(), FavoriteManager.getFavoriteLeagueList("basketball"));
        assertEquals(Collections.emptyList(), FavoriteManager.getFavoritePlayerList("football"));
        assertEquals(Collections.singletonList("l1"), FavoriteManager.getFavoriteLeagueList("football"));
        // followed matches are kept per ball type
        String match = "fav-rules-" + System.nanoTime();
        assertFalse(FavoriteManager.isFavoriteMatch("football", match));
        // Adding to the returned list is enough for isFavoriteMatch to see the match, so the test
        // expects that list to be the live one, not a copy.
        FavoriteManager.getFavoriteMatchList("football").add(match);
        assertTrue(FavoriteManager.isFavoriteMatch("football", match));
        assertFalse(FavoriteManager.isFavoriteMatch("basketball", match));
    }
}
