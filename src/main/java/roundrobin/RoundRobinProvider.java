/*
 * gRPC load balancer provider that builds a new RoundRobinLoadBalancer for each helper under the
 * policy name round_robin.
 */
package roundrobin;

import io.grpc.LoadBalancer;
import io.grpc.LoadBalancerProvider;
import io.grpc.NameResolver;
import io.grpc.util.RoundRobinLoadBalancer;

import java.util.Map;

public final class RoundRobinProvider extends LoadBalancerProvider {
    public static final int INITIAL_INDEX = 0;

    @Override
    public final LoadBalancer newLoadBalancer(LoadBalancer.Helper helper) {
        return new RoundRobinLoadBalancer(helper);
    }

    @Override
    public final String getPolicyName() {
        return "round_robin";
    }

    @Override
    public final int getPriority() {
        // Priority 5 is gRPC's usual default among providers offering one policy name.
        return 5;
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final NameResolver.ConfigOrError parseLoadBalancingPolicyConfig(Map<String, ?> config) {
        // The config map is ignored, so every call returns the same fixed string as the parsed
        // config.
        return NameResolver.ConfigOrError.fromConfig("no service config");
    }
}
