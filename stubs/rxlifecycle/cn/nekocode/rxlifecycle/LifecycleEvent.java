// Stand-in for nekocode's RxLifecycle (published on JitPack only, not served here): called members only.
package cn.nekocode.rxlifecycle;

public enum LifecycleEvent {
    DESTROY_VIEW
}
