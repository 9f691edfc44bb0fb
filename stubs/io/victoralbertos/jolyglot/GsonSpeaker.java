// Stand-in for Jolyglot's Gson speaker, which RxCache persists with (com.github.VictorAlbertos.
// Jolyglot:gson, not served); the pass-through cache persists nothing, so it holds no state.
package io.victoralbertos.jolyglot;

public class GsonSpeaker {
}
