/*
 * An immutable holder of a single int kind, fixed at construction.
 */
package unnamed;

// The cipher choice of one AesMode; kind tells which.
public final class CipherProvider {
  public final int kind;

  public CipherProvider(int kind) {
    this.kind = kind;
  }
}
