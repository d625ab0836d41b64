/*
 * The processor count is read once at class initialisation; later changes are not seen.
 */
package unnamed;

public final class ProcessorInfo {
    public static final int availableProcessors = Runtime.getRuntime().availableProcessors();

    private ProcessorInfo() {
    }
}
