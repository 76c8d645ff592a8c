// Stand-in for the LayaAir game engine's runtime proxy interface; the engine calls back through
// it, the project calls nothing on it.
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
}
