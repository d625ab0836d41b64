/*
 * Value object holding the parameters of one background task request: a unique name, a task name,
 * input data, a delay in seconds, a network requirement and a charging flag. equals, hashCode and
 * toString all cover the same six fields in declaration order, so requests with equal fields
 * behave alike as map keys or set members.
 */
package unnamed;

import java.util.Map;

public final class ProcessingTaskRequest {
    public final String uniqueName;
    public final String taskName;
    public final Map inputData;
    public final Long initialDelaySeconds;
    public final NetworkRequirement networkType;
    public final Boolean requiresCharging;

    public ProcessingTaskRequest(String uniqueName, String taskName, Map inputData, Long initialDelaySeconds, NetworkRequirement networkType, Boolean requiresCharging) {
        this.uniqueName = uniqueName;
        this.taskName = taskName;
        this.inputData = inputData;
        this.initialDelaySeconds = initialDelaySeconds;
        this.networkType = networkType;
        this.requiresCharging = requiresCharging;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only objects whose runtime class is exactly ProcessingTaskRequest can match; null and
        // other types give false, and the same instance is true without field checks.
        if (obj != null && obj.getClass().equals(ProcessingTaskRequest.class)) {
            if (this != obj) {
                ProcessingTaskRequest processingTaskRequest = (ProcessingTaskRequest) obj;
                // Each field is compared with ObjectChecks.areEqual, and the first mismatch
                // returns false.
                if (!ObjectChecks.areEqual(this.uniqueName, processingTaskRequest.uniqueName) || !ObjectChecks.areEqual(this.taskName, processingTaskRequest.taskName) || !ObjectChecks.areEqual(this.inputData, processingTaskRequest.inputData) || !ObjectChecks.areEqual(this.initialDelaySeconds, processingTaskRequest.initialDelaySeconds) || !ObjectChecks.areEqual(this.networkType, processingTaskRequest.networkType) || !ObjectChecks.areEqual(this.requiresCharging, processingTaskRequest.requiresCharging)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from the class hash and folds each field as hash*31 + fieldHash, so field order
        // changes the result; it covers the same fields as equals, keeping equal requests at equal
        // hashes.
        return (((((((((((ProcessingTaskRequest.class.hashCode() * 31) + ObjectChecks.hashOf(this.uniqueName)) * 31) + ObjectChecks.hashOf(this.taskName)) * 31) + ObjectChecks.hashOf(this.inputData)) * 31) + ObjectChecks.hashOf(this.initialDelaySeconds)) * 31) + ObjectChecks.hashOf(this.networkType)) * 31) + ObjectChecks.hashOf(this.requiresCharging);
    }

    @Override
    public final String toString() {
        return "ProcessingTaskRequest(uniqueName=" + this.uniqueName + ", taskName=" + this.taskName + ", inputData=" + this.inputData + ", initialDelaySeconds=" + this.initialDelaySeconds + ", networkType=" + this.networkType + ", requiresCharging=" + this.requiresCharging + ")";
    }
}
