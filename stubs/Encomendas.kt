// Stand-in for the Servico.svc backend: the functions of the Lista de encomendas and Separa encomenda screens.
package stubs

fun registaEncomendas(s: ServicoStub) {
}
