package site.kael.lang.api.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class R<T> implements Comparable<R<T>> {

  /**
   * R of the inferred type
   *
   * @param reified  leave empty: the compiler passes an array of T, whose class names T
   * @param <T>      inferred type
   */
  @SafeVarargs
  public static <T> R<T> ref(T... reified){
    return new R<T>() {
      @Override
      public Type getType() {
        return reified.getClass().getComponentType();
      }
    };
  }
  public Type getType() {
    Type superClass = getClass().getGenericSuperclass();
    if (superClass instanceof Class) {
      throw new IllegalArgumentException("R constructed without actual type information");
    }
    return ((ParameterizedType) superClass).getActualTypeArguments()[0];
  }

  @Override
  public int compareTo(R<T> o) {
    return 0;
  }

}
