/*
 * Supplies the fold steps used when walking execution-context entries, with kind choosing the
 * step: building a comma-separated description, merging contexts, counting entries, finding
 * thread-local entries, or installing thread-local values while recording the previous ones. Each
 * step takes the accumulator and the next entry and returns the new accumulator, so a caller must
 * pass an initial value of the type the chosen kind casts to.
 */
package unnamed;

public final class FoldOperation implements BinaryFunction {
  public final int kind;

  public FoldOperation(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object ctx, Object e) {
    switch (kind) {
      case 0: {
        String acc = (String) ctx;
        ContextEntry element = (ContextEntry) e;
        acc.getClass();
        element.getClass();
        // Example: starting from an empty string, entries A then B give "A" and then "A, B".
        return acc.length() == 0 ? element.toString() : acc + ", " + element;
      }
      case 1: {
        // Adds the element to the accumulated context, keeping the interceptor outermost.
        ExecutionContext acc = (ExecutionContext) ctx;
        ContextEntry element = (ContextEntry) e;
        ExecutionContext result = element;
        acc.getClass();
        result.getClass();
        // Removing the element's key first means an entry with the same key is replaced rather
        // than kept twice; if nothing else remains, the element alone is the result.
        ExecutionContext removed = acc.minusKey(element.getKey());
        EmptyExecutionContext emptyContext = EmptyExecutionContext.INSTANCE;
        if (removed != emptyContext) {
          ContinuationInterceptorKey key = ContinuationInterceptorKey.INSTANCE;
          TaskDispatcher interceptor = (TaskDispatcher) removed.get(key);
          if (interceptor == null) {
            result = new CombinedExecutionContext(element, removed);
          } else {
            // Example: acc {interceptor, X} plus Y gives Combined(interceptor, Combined(Y, X)),
            // and acc {interceptor} plus Y gives Combined(interceptor, Y).
            ExecutionContext newRemoved = removed.minusKey(key);
            if (newRemoved == emptyContext) {
              result = new CombinedExecutionContext(interceptor, result);
            } else {
              result = new CombinedExecutionContext(interceptor, new CombinedExecutionContext(element, newRemoved));
            }
          }
        }
        return result;
      }
      case 2: {
        // Returns the accumulator unchanged; booleanValue only forces an unboxing that throws on
        // null.
        Boolean current = (Boolean) ctx;
        current.booleanValue();
        return current;
      }
      case 3:
        return ((ExecutionContext) ctx).plus((ContextEntry) e);
      case 4:
        return ((ExecutionContext) ctx).plus((ContextEntry) e);
      case 5: {
        // Ignores the entry and adds one, so folding from 0 counts the entries.
        int current = (Integer) ctx;
        return current + 1;
      }
      case 6: {
        ContextEntry element = (ContextEntry) e;
        // Non-thread-local entries leave the accumulator as is. From 0, the first thread-local
        // entry returns itself; the next one sees a non-Integer, starts from 1 and gives 2, then
        // 3, and so on.
        if (element instanceof ThreadLocalEntry) {
          Integer cur;
          if (ctx instanceof Integer) {
            cur = (Integer) ctx;
          } else {
            cur = null;
          }
          int i;
          if (cur != null) {
            i = cur;
          } else {
            i = 1;
          }
          if (i == 0) {
            return element;
          }
          return i + 1;
        }
        return ctx;
      }
      case 7: {
        ThreadLocalEntry acc = (ThreadLocalEntry) ctx;
        ContextEntry element = (ContextEntry) e;
        ThreadLocalEntry cur;
        // Keeps the first thread-local entry found; later entries are ignored once it is set.
        if (acc != null) {
          cur = acc;
        } else {
          if (element instanceof ThreadLocalEntry) {
            cur = (ThreadLocalEntry) element;
          } else {
            cur = null;
          }
        }
        return cur;
      }
      default: {
        ThreadStateAccumulator acc = (ThreadStateAccumulator) ctx;
        ContextEntry element = (ContextEntry) e;
        if (element instanceof ThreadLocalEntry) {
          ThreadLocalEntry threadElement = (ThreadLocalEntry) element;
          ThreadLocal tl = threadElement.threadLocal;
          // Saves the thread's current value at index count before installing the entry's value,
          // so values[i] pairs with entries[i]; both arrays need room for every thread-local
          // entry.
          Object original = tl.get();
          tl.set(threadElement.value);
          Object[] states = acc.values;
          int size;
          ThreadLocalEntry[] elements;
          size = acc.count;
          states[size] = original;
          elements = acc.entries;
          acc.count = size + 1;
          elements[size] = threadElement;
        }
        return acc;
      }
    }
  }
}
