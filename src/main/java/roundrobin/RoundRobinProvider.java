package roundrobin;

import b8.h0_2;
import b8.i0_2;
import b8.r0_2;

public final class RoundRobinProvider extends i0_2 {
    public static final int INITIAL_INDEX = 0;

    @Override
    public final h0_2 a(h0_2.d_2 helper) {
        // Each call returns a new balancer bound to the given helper, so balancers share no state.
        return new RoundRobinLoadBalancer(helper);
    }

    @Override
    public final String b() {
        return "round_robin";
    }

    @Override
    public final void d() {
    }

    @Override
    public final void c() {
    }

    @Override
    public final r0_2.b_2 e() {
        return new r0_2.b_2("no service config");
    }
}
