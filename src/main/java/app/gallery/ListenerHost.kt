package app.gallery

// LazyPropertyInit under the name ImagesFragment's constructor uses, owner first: the same kinds.
class ListenerHost(owner: ImagesFragment, kind: Int) : () -> Any {
    private val init = LazyPropertyInit(kind, owner)

    override fun invoke(): Any = init.invoke()
}
