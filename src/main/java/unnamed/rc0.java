package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collection helper: a copy of a list, so later changes to the caller's list do not reach it.
 */
public final class rc0 {
    public static <T> List<T> j(List<? extends T> list) {
        return new ArrayList<>(list);
    }
}
