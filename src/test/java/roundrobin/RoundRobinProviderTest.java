/*
 * Checks that RoundRobinProvider reports the policy name round_robin and builds a new gRPC
 * RoundRobinLoadBalancer on every newLoadBalancer call, given a bare helper.
 */
package roundrobin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import io.grpc.ConnectivityState;
import io.grpc.EquivalentAddressGroup;
import io.grpc.LoadBalancer;
import io.grpc.ManagedChannel;
import io.grpc.util.RoundRobinLoadBalancer;
import org.junit.Test;

public class RoundRobinProviderTest {
    @Test
    public void namedRoundRobinAndMakesNewRoundRobinBalancers() {
        // A bare helper is enough here: no channel, no state reporting and a fixed authority,
        // because the test only builds balancers and never gives them addresses.
        LoadBalancer.Helper helper = new LoadBalancer.Helper() {
            public ManagedChannel createOobChannel(EquivalentAddressGroup eag, String authority) { return null; }
            public void updateBalancingState(ConnectivityState state, LoadBalancer.SubchannelPicker picker) { }
            public String getAuthority() { return "test"; }
        };
        RoundRobinProvider provider = new RoundRobinProvider();

        assertEquals("round_robin", provider.getPolicyName());
        LoadBalancer balancer = provider.newLoadBalancer(helper);
        assertTrue(balancer instanceof RoundRobinLoadBalancer);
        // Two calls must give two distinct objects, so the provider keeps no single shared
        // balancer.
        assertNotSame(balancer, provider.newLoadBalancer(helper));
    }
}
