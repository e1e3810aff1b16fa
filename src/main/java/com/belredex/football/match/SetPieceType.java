/*
 * Kinds of restart awarded by the boundary check and kickoff.
 */
package com.belredex.football.match;

public enum SetPieceType {
   THROW_IN,
   GOAL_KICK,
   CORNER_KICK,
   KICKOFF
}
