// Stand-in for an unidentified Gson TypeAdapterFactory that the app registers (not served): it
// adapts no type itself, so Gson keeps its own adapters.
package h.a.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class a_2 implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return null;
    }
}
