// Stand-in for the Gson "speaker" that RxCache persists with (not served); the pass-through cache
// (e.b.a.u) persists nothing, so it holds no state.
package e.c.a;

public class a_2 {
}
