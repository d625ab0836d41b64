/*
 * Two AES modes, each holding a CipherProvider and an integer id given after the provider.
 */
package unnamed;

public enum AesMode {
    AES_CBC_PKCS7Padding(new CipherProvider(12), 1),
    
    AES_GCM_NoPadding(new CipherProvider(13), 23);

    public final int id;
    public final CipherProvider spec;

    AesMode(CipherProvider spec, int id) {
        this.spec = spec;
        this.id = id;
    }
}
