package site.kael.lang.api.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class R<T> implements Comparable<R<T>> {

  public static <T> R<T> ref(){
    return new R<T>() {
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
