// Stand-in for the Servico.svc backend: the functions of the Artigos screens.
package stubs

fun registaArtigos(s: ServicoStub) {
}
