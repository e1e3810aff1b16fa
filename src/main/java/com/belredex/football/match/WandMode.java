/*
 * Wand modes; next steps through them in declaration order and wraps from REMOVE_PITCH back to
 * SET_PITCH_CORNER_1.
 */
package com.belredex.football.match;

public enum WandMode {
   SET_PITCH_CORNER_1,
   SET_PITCH_CORNER_2,
   SET_KICKOFF_POINT,
   LINK_GOAL,
   REMOVE_PITCH;

   public WandMode next() {
      WandMode[] modes = values();
      return modes[(this.ordinal() + 1) % modes.length];
   }
}
