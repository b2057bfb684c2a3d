// Stand-in for the Servico.svc backend: the functions of the Cria encomenda screens.
package stubs

fun registaCriaEncomenda(s: ServicoStub) {
}
