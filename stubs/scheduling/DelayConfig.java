/* Stand-in for datatransport's SchedulerConfig.ConfigValue (datatransport is not served here). */
package scheduling;

import java.util.Set;

public final class DelayConfig {
    public final Long delta;
    public final Long maxAllowedDelay;
    public final Set<?> flags;

    public DelayConfig(Long delta, Long maxAllowedDelay, Set<?> flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
