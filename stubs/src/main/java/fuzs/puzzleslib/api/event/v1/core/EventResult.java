// Stand-in for Puzzles Lib's EventResult: only what punchy and the Sword Blocking Mechanics stand-in use.
package fuzs.puzzleslib.api.event.v1.core;

public enum EventResult { PASS, INTERRUPT }
